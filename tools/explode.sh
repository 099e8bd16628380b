#!/bin/bash
# usage: explode.sh AAR_DIR OUT   -- every AAR's classes.jar + libs/*.jar -> OUT (a directory, or a jar if OUT ends in .jar)
set -euo pipefail
aars=$1 out=$2
case "$out" in *.jar) cls="$out.d"; rm -rf "$cls";; *) cls="$out";; esac
mkdir -p "$cls"
if [ -d "$aars" ]; then
  while IFS= read -r aar; do
    tmp=$(mktemp -d)
    unzip -qqo "$aar" 'classes.jar' 'libs/*' -d "$tmp" || [ $? -eq 11 ]   # 11 = some pattern matched nothing
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -d "$cls" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
    done
    rm -rf "$tmp"
  done < <(find "$aars" -name '*.aar' | sort)
fi
# kotlinc 1.7.22 can't read the module files of Kotlin 2 (room-rxjava2 2.8): drop those, their classes stay
for m in "$cls"/META-INF/*.kotlin_module; do
  if [ -f "$m" ] && [ "$(od -An -tx1 -j4 -N4 "$m" | tr -d ' ')" = "00000002" ]; then rm -f "$m"; fi
done
case "$out" in *.jar) rm -f "$out"; jar --create --no-manifest --file "$out" -C "$cls" . ;; esac
echo "explode: $(find "$aars" -name '*.aar' 2>/dev/null | wc -l) AARs -> $out"
