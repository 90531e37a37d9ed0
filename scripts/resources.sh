#!/usr/bin/env bash
# Resource step of the build (run by Maven at generate-sources):
# unpacks the AARs that Maven copied to target/aar/{main,test}, patches their res so that
# Debian's aapt (v1) reads them, runs aapt over the app's res and assets plus the AARs' res,
# and writes R classes, the resource APK and Robolectric's test_config.properties.
set -euo pipefail
base="$1"
fw="$2"
target="$base/target"
out="$target/aar/unpacked"
gen="$target/generated-sources/aapt"
testres="$target/generated-test-resources/android"
mkdir -p "$out/main" "$out/test" "$gen" "$testres/com/android/tools" "$target/android"

for kind in main test; do
  for aar in "$target/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$out/$kind/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
          -e '/<declare-styleable/,/<\/declare-styleable>/ { /<attr[^>]*name="android:/ s|[[:space:]]+format="[^"]*"||g }'
        if [ -d "$dir/res/layout" ]; then
          find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's|="@id/|="@+id/|g'
        fi
      fi
      touch "$dir"
    fi
  done
done

mkdir -p "$out/main/com.google.dagger.dagger-android-support/libs"  # the jetified jar goes here

# The app's res first: the first -S wins.
args=()
libs=()
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
for first in com.google.android.material.material androidx.appcompat.appcompat; do
  [ -d "$out/main/$first/res" ] && args+=(-S "$out/main/$first/res")
done
packages=()
for dir in "$out"/main/*; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ]; then
    case " ${args[*]} " in *" $dir/res "*) ;; *) args+=(-S "$dir/res");; esac
  fi
done
packages+=(com.vellaria.ad.admob)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.vellaria.cleaner$' | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# aapt v1 knows the attributes of API 29 only: the copy it reads leaves out the values it can't encode
# (foregroundServiceType="specialUse", API 34). Robolectric reads the manifest itself, whole.
sed -E 's/[[:space:]]android:foregroundServiceType="specialUse"//' "$base/src/main/AndroidManifest.xml" > "$target/android/AndroidManifest.xml"
rm -rf "$gen.tmp"; mkdir -p "$gen.tmp"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/android/AndroidManifest.xml" -I "$fw" "${args[@]}" "${assets[@]}" \
  --custom-package com.vellaria.cleaner --extra-packages "$extra" \
  -J "$gen.tmp" -F "$target/android/resources.ap_"
rm -rf "$gen"; mv "$gen.tmp" "$gen"

cat > "$testres/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.vellaria.cleaner
PROPS
