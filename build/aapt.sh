#!/bin/bash
# Unpacks the app's AARs (classes into target/classes, res/ for aapt) and the test AARs
# (classes into target/test-classes), then makes every R class and target/resources.ap_ with aapt.
set -e
base="$1"; target="$2"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-x" "$target/generated-sources/r"
res_args=(); pkgs=(android.support.design)
for aar in "$target"/aar/*.aar; do
  d="$target/aar-x/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
  [ -f "$d/classes.jar" ] && (cd "$target/classes" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$target/aar/$(basename "$aar")" ] && continue
  d="$target/aar-x/test-$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
  [ -f "$d/classes.jar" ] && (cd "$target/test-classes" && jar xf "$d/classes.jar")
done
rm -rf "$target/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -A "$base/src/main/assets" -J "$target/generated-sources/r" -F "$target/resources.ap_"
