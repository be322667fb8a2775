#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars, puts their classes into
# target/classes, and runs aapt over the app's and the libraries' resources: R classes into
# target/src-build (beside the sources being built), and target/resources.apk (with src/main/assets) for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/src-build $T/extra-res/values

for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    # aapt 10 rejects <id name=…/> in values, and android: attrs redeclared with a format
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
  fi
  touch "$dir/.done"
done

# every id the libraries declare, so that forward @id/ references resolve
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat $T/aar/*/R.txt 2>/dev/null | awk '$2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > $T/extra-res/values/ids.xml

res_args=(-S src/main/res)
packages=com.gartetro.gartetro
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in
    ''|androidx.cardview|androidx.lifecycle.process) ;;
    *) [ -d "$dir/res" ] || [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages="$packages:$pkg" ;;
  esac
done
res_args+=(-S $T/extra-res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" --extra-packages "$packages" \
  -J $T/src-build -F $T/resources.apk
