#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes go to
# target/classes, their res/ folders and packages to aapt, which makes R and target/resources.ap_
# (with src/main/assets).
set -e
out=target
res=""
pkgs=""
for aar in "$out"/aar/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$out/classes" && jar xf "../aar/$(basename "$dir")/classes.jar")
  fi
  if [ -d "$dir/res" ]; then
    res="$res -S $dir/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done
rm -rf "$out/classes/META-INF"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
