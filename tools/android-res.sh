#!/bin/bash
# Android resource step for the Maven build (called by exec-maven-plugin in generate-sources).
#   android-res.sh <basedir> <builddir> <framework-res.apk> <app R package> [extra R packages a:b]
# Needs: Debian packages aapt + android-framework-res, a JDK (jar), bash.
# Inputs : <builddir>/aars/*.aar (copied by maven-dependency-plugin), src/main/AndroidManifest.xml,
#          src/main/res (optional), src/main/assets (optional)
# Outputs: <builddir>/aar/<name>/           exploded AARs
#          <builddir>/classes/              classes.jar (+ libs/*.jar) of every AAR, so they are on the
#                                           compile and test classpath
#          <builddir>/generated-sources/r/  R.java of the app package and of every AAR package
#          <builddir>/android/resources.ap_ compiled resources (binary) for Robolectric
#          <builddir>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
base=$(cd "$1" && pwd); build=$2; fw=$3; pkg=$4; app_extra=${5:-}
mkdir -p "$build"; build=$(cd "$build" && pwd)
aars=$build/aars; ex=$build/aar; gen=$build/generated-sources/r; out=$build/android
manifest=$base/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fw" ] || { echo "android-res.sh: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$manifest" ] || { echo "android-res.sh: $manifest missing" >&2; exit 1; }
mkdir -p "$ex" "$gen" "$out" "$build/classes" "$build/test-classes/com/android/tools"

res_args=(); pkgs=()
shopt -s nullglob
for aar in $(ls "$aars"/*.aar 2>/dev/null | sort); do
  name=$(basename "$aar" .aar); d=$ex/$name
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; src=$aar
    # pre-AndroidX bytecode: android.support.* references rewritten to androidx
    case "$name" in android-priority-jobqueue-*|ahbottomnavigation-*)
      src=$build/$name-jetified.aar
      java -cp "$build/jetifier/*" "$base/tools/Jetify.java" "$aar" "$src" ;;
    esac
    (cd "$d" && jar xf "$src")
    # library classes -> target/classes (on javac/kotlinc and surefire classpath)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do (cd "$build/classes" && jar xf "$j"); done
    # aapt v1 rejects a format on android: attrs inside <declare-styleable> (aapt2 accepts it)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
        -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' {} +
    fi
    touch "$d/.stamp"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done
rm -rf "$build/classes/META-INF/MANIFEST.MF"

app_res=(); [ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
[ -n "$app_extra" ] && pkgs+=($(echo "$app_extra" | tr ':' ' '))
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --custom-package "$pkg" --extra-packages "$extra" \
  -F "$out/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-res.sh: R for $pkg + $(echo "$extra" | tr ':' '\n' | wc -l) library packages; $out/resources.ap_"
