#!/bin/bash
# Run by the pom before compiling: unpacks the support library AARs (their classes into the build,
# as an APK carries them; androidx.test's into the test classes), then Debian's aapt makes R and the
# resources apk, and Robolectric's test_config.properties points at them.
set -e
cd "$(dirname "$0")"
out=$1
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=()
pkgs=()
for aar in "$out"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    case $(basename "$dir") in
        androidx.*) dest=test-classes ;;
        *) dest=classes ;;
    esac
    [ -f "$dir/classes.jar" ] && (cd "$out/$dest" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && [ "$dest" = classes ]; then
        res+=(-S "$dir/res")
        pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.nornenix
PROPS
