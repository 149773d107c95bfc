#!/bin/bash
# Runs Debian's aapt (AAPT1) once over the app res + every extracted AAR's res/assets.
# usage: aapt-res.sh <module basedir> <dir with one folder per unpacked AAR> <build dir>
set -euo pipefail
MOD=$1; AARS=$2; OUT=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_OWN_PACKAGES=com.zallalia.dhakkan.dev.dhakkandevlib
RDIR=$OUT/generated-sources/r
rm -rf "$RDIR"; mkdir -p "$RDIR"
# aapt1: with several -S the first one wins, later ones are overlays -> app first, then dependents before dependencies
args=(-S "$MOD/src/main/res")
prio() { case "$1" in *material.material-*) echo 0;; *appcompat.appcompat-*) echo 1;; *) echo 2;; esac; }
for d in $(for a in "$AARS"/*/; do echo "$(prio "$a") $a"; done | sort | cut -d' ' -f2); do
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then args+=(-S "${d}res"); fi
  if [ -d "$d/assets" ] && [ -n "$(find "$d/assets" -type f -print -quit)" ]; then args+=(-A "${d}assets"); fi
done
[ -d "$MOD/src/main/assets" ] && args=(-A "$MOD/src/main/assets" "${args[@]}")
pkgs=$( (for m in "$AARS"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done; echo "$EXTRA_OWN_PACKAGES") | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MOD/src/main/AndroidManifest.xml" -I "$FW" \
  "${args[@]}" \
  -J "$RDIR" --extra-packages "$pkgs" \
  -F "$OUT/app.ap_"
