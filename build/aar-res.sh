#!/usr/bin/env bash
# Unpacks the AARs Maven copied to $1/aar: their classes go to $1/classes, their resources
# are made readable for Debian's aapt; then aapt writes one R for every package the code imports R from.
set -euo pipefail
out="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-x"
res_args=(); pkgs=()
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="com.obvadex.dialog:com.obvadex.mine:com.zalsabex.mall:com.dn.sdk:com.xlx.speech.voicereadsdk"
for p in "${pkgs[@]}"; do extra="$extra:$p"; done
stub_res=(); [ -d "$base/stubs/res" ] && stub_res=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${stub_res[@]}" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$out/resources.ap_"
