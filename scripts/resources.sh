#!/usr/bin/env bash
# Build step (run by Maven): puts the AARs' classes on the classpath and compiles res/ with Debian's aapt.
# $2: the build directory (target).
#   main: classes of target/aar/main/*.aar -> target/classes; app res + AAR res -> target/resources.ap_,
#         the AARs' R classes -> target/generated-sources/r, Robolectric's test_config.properties.
#   test: classes of target/aar/test/*.aar -> target/test-aar-classes (on surefire's classpath, not scanned for tests).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${2:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: aar dir, $2: classes dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    if [ "$1" = "$T/aar/test" ] && [ -e "$T/aar/main/$(basename "$aar")" ]; then continue; fi
    local d=$T/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$d/classes.jar" && rm -rf META-INF); fi
  done
}

if [ "${1:-main}" = test ]; then unpack "$T/aar/test" "$T/test-aar-classes"; exit 0; fi

if [ -f "$T/resources.ap_" ] && [ -d "$T/classes/androidx" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml \
    src/main/java/in/pelvenix/retailslip/R.java scripts "$T/aar/main" -newer "$T/resources.ap_" | head -1)" ]; then
  exit 0 # up to date
fi
unpack "$T/aar/main" "$T/classes"

# aapt 1 rejects some library resources: rewrite a copy of each AAR's res/.
args=(); pkgs=()
for d in "$T"/aar/unpacked/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ "$(dirname "$d")" != "$T/aar/unpacked" ] || [ ! -f "$T/aar/main/$(basename "$d").aar" ]; then continue; fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  res=$T/aar/res/$(basename "$d"); rm -rf "$res"; mkdir -p "$T/aar/res"; cp -r "$d/res" "$res"
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#"@id/#"@+id/#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  args+=(-S "$res")
done

# Each app resource keeps the id the checked-in R.java gives it.
pub=$T/aar/public-res/values; mkdir -p "$pub"
awk '/static final class/ { type = $5 }
     /public static int/ { gsub(/;/, ""); name = $4
       if (type == "style") gsub(/_/, ".", name)
       if (name == "game.slip.print") name = "game_slip_print"
       if (name == "keypad.newgame") name = "keypad_newgame"
       if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
       printf "  <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, $6 }' \
  src/main/java/in/pelvenix/retailslip/R.java | { echo '<resources>'; cat; echo '</resources>'; } > "$pub/public.xml"

gen=$T/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S "$pub/.." "${args[@]}" -J "$gen" --extra-packages "$extra" -F "$T/resources.ap_"
rm -rf "$gen/in" # the checked-in R.java is the app's

cfg=$T/test-config/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=in.pelvenix.retailslip
PROPS
