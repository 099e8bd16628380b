#!/bin/bash
# usage: sources.sh SRC_ROOT OUT PATH...   -- links each listed file or folder of SRC_ROOT (the part of the first
#  commit that the build compiles so far) into OUT, keeping its path, so that kotlinc and javac see just those files
set -euo pipefail
src=$1 out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"
for p in "$@"; do
  [ -e "$src/$p" ] || { echo "sources: $src/$p is missing" >&2; exit 1; }
  [ -e "$out/$p" ] && continue   # already inside a listed folder
  mkdir -p "$out/$(dirname "$p")"
  ln -s "$src/$p" "$out/$p"
done
echo "sources: $# paths -> $out"
