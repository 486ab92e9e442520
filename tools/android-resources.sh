#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and runs Debian's aapt once over the app's res and the
# AARs' res: R for the app's three packages and every AAR's package, and the resource apk that
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 = folder of AARs, $2 = class folder
  local aar name jar
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    rm -rf "$target/aars/$name"; mkdir -p "$target/aars/$name"
    unzip -qo "$aar" -d "$target/aars/$name"
    for jar in "$target/aars/$name/classes.jar" "$target/aars/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"
# A class that stubs/java stands in for is taken out of the unpacked AAR classes.
for src in $(cd stubs/java && find . -name '*.java'); do
  rm -f "$target/classes/${src%.java}.class" "$target/classes/${src%.java}"\$*.class
done

res=() packages=(com.obdero.cmbusiness closer.com.notiflib)
for dir in "$target"/aars/*/; do
  case "$(basename "$dir")" in androidx.test*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
