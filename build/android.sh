#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths,
# links the app's and the AARs' resources with Debian's aapt (R.java for every package and the
# resource apk), lays out the sources the build compiles, and writes Robolectric's test config.
# Arguments: the target directory, then the first-commit paths (under src/main/java) left out.
set -euo pipefail
target=$1; shift
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
ex=$target/aar-exploded
rm -rf "$ex" "$target/generated-sources/r" "$target/src-main"
mkdir -p "$ex" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$ex/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -e "$target/aars/main/$name.aar" ]; then dest=$target/classes; else dest=$target/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  [ "$dest" = "$target/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 does not read three aapt2-era forms; rewrite them in the unpacked copy.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
python3 "$base/build/unshade.py" "$target/plugins/kotlin-android-extensions.jar" "$target/plugins/kotlin-android-extensions-plain.jar"

# Packages whose R the code names without shipping resources of their own.
packages+=(com.leerybit.escpos)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.mitario | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  "${res_args[@]}" --extra-packages "$extra"

# The sources the build compiles: every file under src/main/java but those left out.
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's#^\./##' |
while read -r f; do
  for out in $*; do
    case "$f" in "$out"|"$out"/*) continue 2;; esac
  done
  mkdir -p "$target/src-main/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$target/src-main/$f"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.mitario
PROPS
