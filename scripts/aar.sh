#!/bin/sh
# Maven puts no AAR on a class path. This unpacks each AAR that the build copied to TARGET/aar/main
# (the app's) and TARGET/aar/test (the tests'), puts its classes into the app's (or the tests') output
# folder, and links the app's res with every library's res through Debian's aapt into R.java (for the
# app and for each library package) and the resource apk that Robolectric loads.
# Usage: aar.sh TARGET FRAMEWORK_RES_APK
set -e
target=$1
framework=$2
for scope in main test; do
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    mkdir -p "$out"
    for aar in "$target"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
        done
    done
done

# Firebase brings AndroidX, whose res repeats the support library's under the same names in other formats:
# only the support library's are linked, and aapt writes the same symbols into every package's R.
res=""
for dir in "$target"/aar/main/*/res; do
    grep -q 'package="androidx\.' "${dir%/res}/AndroidManifest.xml" || res="$res -S $dir"
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target"/aar/main/*/AndroidManifest.xml | sort -u | paste -sd: -)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"
