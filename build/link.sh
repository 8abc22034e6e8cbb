#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes onto the class path) and links every
# resource with Debian's aapt: R for the app and for each library, and the resource APK that
# Robolectric reads. Called by Maven in generate-sources with the build directory.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-test-resources/com/android/tools"

unpack() { # $1: the file listing AAR paths, $2: where their classes go
    local list=$1 classes=$2
    { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
        [ -n "$aar" ] || continue
        local dir=$aars/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            if [ -d "$dir/res" ]; then
                # aapt v1 reads neither <id name=...>, nor a format on a framework attr, nor an
                # @id before its @+id in a layout.
                find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                    -e 's#<id name=#<item type="id" name=#g' \
                    -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' \
                    -e 's#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' {} +
                find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
            fi
        fi
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
        echo "$dir" >> "$list.dirs"
    done
}

stamp=$target/link.stamp
# Linked again when the libraries change or a resource is newer than the last link.
inputs=$(cat "$target/aars-main.txt" "$target/aars-test.txt" | md5sum)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] && [ -d "$gen" ] \
    && [ -z "$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null)" ]; then
    exit 0
fi

rm -f "$target/aars-main.txt.dirs" "$target/aars-test.txt.dirs"
unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"

res_args=(-S "$root/src/main/res")
packages=()
while read -r dir; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != com.norvovel.palavrasecreta ] && packages+=("$pkg")
done < "$target/aars-main.txt.dirs"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" "${assets[@]}" -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"
# aapt's comments make R.java large and slow to compile.
find "$gen" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
# R is compiled here, once per change of the resources, rather than with every build of the code.
find "$gen" -name R.java > "$target/r-sources.txt"
javac -nowarn -d "$target/classes" @"$target/r-sources.txt"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.norvovel.palavrasecreta
EOF
echo "$inputs" > "$stamp"
