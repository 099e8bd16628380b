#!/bin/bash
# usage: aapt.sh BASEDIR AAR_DIR R_DIR RES_APK
#  unpacks res/, AndroidManifest.xml and R.txt of every AAR in AAR_DIR, then runs Debian's aapt (v1): R.java for the app
#  package and for every library package with resources (--extra-packages) -> R_DIR, linked resources -> RES_APK
set -euo pipefail
base=$1 aars=$2 rdir=$3 apk=$4
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
res_args=() pkgs=()
while IFS= read -r aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -qqo "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" || [ $? -eq 11 ]
  if [ -d "$d/res" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand (lifecycle 2.3+, savedstate 1.1): rewrite it
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done < <(find "$aars" -name '*.aar' | sort)
# the stand-ins' resources (stubs/res) belong to their libraries' packages too
if [ -d "$base/stubs/res" ]; then res_args+=(-S "$base/stubs/res"); pkgs+=(org.jitsi.meet.sdk); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd:)
rm -rf "$rdir"; mkdir -p "$rdir" "$(dirname "$apk")"
# aapt v1 has no 'navigation' resource type: the graphs go in as xml resources, and R.navigation names them below
res=$(dirname "$apk")/app-res
rm -rf "$res"; mkdir -p "$res"
cp -r "$base/src/main/res/." "$res/"
if [ -d "$res/navigation" ]; then mkdir -p "$res/xml"; mv "$res/navigation/"*.xml "$res/xml/"; rmdir "$res/navigation"; fi
echo "aapt: $(( ${#res_args[@]} / 2 )) library res dirs; --extra-packages $extra"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" -F "$apk" \
  --extra-packages "$extra"
r_java="$rdir/${app_pkg//.//}/R.java"
if [ -d "$base/src/main/res/navigation" ]; then
  nav=$(for f in "$base/src/main/res/navigation/"*.xml; do n=$(basename "$f" .xml); echo "        public static final int $n = xml.$n;"; done)
  python3 - "$r_java" "$nav" <<'PY'
import sys
p, body = sys.argv[1], sys.argv[2]
s = open(p).read().rstrip()
assert s.endswith("}")
open(p, "w").write(s[:-1] + "    public static final class navigation {\n" + body + "\n    }\n}\n")
PY
fi
