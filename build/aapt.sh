#!/usr/bin/env bash
# Runs in generate-sources, after Maven has copied the support library AARs into target/aar.
# aapt makes R (the app's, and one for each library package that has resources) and
# target/resources.ap_ from the app's resources and the libraries'; the app's come first and win.
# Each AAR's classes.jar is unpacked into target/classes, where javac and the tests find it.
# The one argument is the folder for R, which the pom adds as a source folder.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
gen=$1
sources=(-S src/main/res)
packages=()
mkdir -p "$target/classes" "$gen"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    if [ -d "$aar/res" ]; then sources+=(-S "$aar/res"); fi
    if [ -s "$aar/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
    fi
    (cd "$target/classes" && jar xf "$aar/classes.jar")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -J "$gen" -M src/main/AndroidManifest.xml "${sources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
