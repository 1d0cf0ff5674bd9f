#!/usr/bin/env bash
# Does the part of an Android build that Maven lacks: unpacks the AARs that the dependency
# plugin copied to target/aars, puts their classes on the class path (target/classes, and
# target/aars/test/classes for the test-only ones), and runs Debian's aapt over the app's and
# the libraries' resources to write R.java and the resource package that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
A=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $A/test/classes $T/generated-sources/r $T/test-classes/com/android/tools

unpack() { # aar, folder that receives its classes
    local aar=$1 dir=${1%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        # aapt (v1) does not read aapt2's short <id name="x"/> form
        if [ -d "$dir/res" ]; then
            grep -rlZ '<id name=' "$dir/res" | xargs -0r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

res=() packages=()
for aar in $A/*.aar; do
    unpack "$aar" $T/classes
    dir=${aar%.aar}
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.lifecycle.viewmodel.savedstate ]; then
        packages+=("$package")
    fi
done
for aar in $A/test/*.aar; do
    unpack "$aar" $A/test/classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mibezo.beadette
PROPS
