import re, sys, os, glob
files = [f for d in ("pending/java", "src/main/java") for f in glob.glob(d + "/**/*.*", recursive=True)
         if f.endswith((".java", ".kt")) and "/proto/" not in f]
VU = {
 "setTextSizeSp":"setTextSize","scaleTextSize":"setTextSize","setScaledTextSize":"setTextSize","applyTextSize":"setTextSize",
 "setSizeDp":"setSize","setSquareSize":"setSize","scaleSize":"setSize","setScaledSize":"setSize","applySize":"setSize",
 "setWidthDp":"setWidth","setHeightDp":"setHeight","setScaledHeight":"setHeight",
 "setPaddingAll":"setPadding","setScaledPadding":"setPadding","scalePadding":"setPadding","applyPadding":"setPadding",
 "setContentPadding":"setPadding","setPaddingValues":"setPadding","scalePaddingLtrb":"setPadding",
 "setHorizontalPadding":"scaleHorizontalPadding","setPaddingEnd":"scaleHorizontalPadding",
 "scaleTopMargin":"setMarginTop","setScaledTopMargin":"setMarginTop",
 "scaleBottomMargin":"setMarginBottom","setPaddingBottomDp":"setMarginBottom",
 "setMarginStartDirectional":"setMarginStart","scaleStartMargin":"setMarginStart",
 "setMarginEndDp":"setMarginEnd","scaleEndMargin":"setMarginEnd","setPaddingTopDp":"setMarginEnd",
 "applyMargins":"setScaledMargins","setElevationDp":"setElevation",
}
CONNECTING = {"setTextSize":"setMarginTop","setFontSize":"setTextSize","setPaddingScaled":"setMarginStart",
              "setMarginScaled":"setMarginStart","setPadding":"scaleHorizontalPadding"}
DIM = {"dpFloat":"dpToPx","toPx":"dpToPx","toPxInt":"dp","px":"dp","scaledPx":"dp","dpToPxInt":"dp"}
DF = {"createRoundedBackground":"roundedRect","topRoundedRect":"roundedTopRect","buttonBackground":"roundedButton",
      "gradientRect":"roundedButton","outlinedButton":"roundedButton","strokedRect":"createButtonBackground",
      "tintedDrawable":"pressableIcon","iconWithTint":"pressableIcon","tintedIcon":"pressableIcon",
      "pressedOverlay":"pressableIcon","switchStyle":"styleSwitch"}
STR = {"get":"getText","getString":"getText","format":"getFormattedText","getFormattedString":"getFormattedText"}
for f in files:
    s = open(f).read(); o = s
    recv = r"(\b(?:ViewUtils|ViewUtils\.scaleHelper|scaleHelper|scaler)\s*\.\s*)"
    if f.endswith("ConnectingDialog.java"):
        s = re.sub(recv + r"(\w+)(?=\s*\()", lambda m: m.group(1) + CONNECTING.get(m.group(2), VU.get(m.group(2), m.group(2))), s)
    else:
        s = re.sub(recv + r"(\w+)(?=\s*\()", lambda m: m.group(1) + VU.get(m.group(2), m.group(2)), s)
    s = re.sub(r"(\bDimens\s*\.\s*)(\w+)(?=\s*\()", lambda m: m.group(1) + DIM.get(m.group(2), m.group(2)), s)
    s = re.sub(r"(\bDrawableFactory\s*\.\s*)(\w+)(?=\s*\()", lambda m: m.group(1) + DF.get(m.group(2), m.group(2)), s)
    s = re.sub(r"import (app\.ui|w3|app\.zalnovio)\.(ViewUtils|Dimens|DrawableFactory)\b", r"import ui.\2", s)
    s = s.replace("ViewUtils.Companion scaleHelper = ViewUtils.Companion;", "ViewUtils.ScaleHelper scaleHelper = ViewUtils.scaleHelper;")
    s = re.sub(r"import (app\.prefs|o4)\.AppPreferences", "import prefs.AppPreferences", s)
    s = re.sub(r"\bAppPreferences\.(getInstance|prefs)\(", "AppPreferences.get(", s)
    if f.endswith("SettingsDialog.java"):
        s = s.replace(").save();", ").apply();")
    s = re.sub(r"(\bStrings\.)(get|getString|format|getFormattedString)(?=\()", lambda m: m.group(1) + STR[m.group(2)], s)
    s = s.replace("Strings.init()", "Strings.initPersian()").replace("Strings.language", "Strings.isPersian")
    s = s.replace("FontHolder.init(", "FontHolder.loadFonts(")
    if f.endswith("GameScanDialog.kt"):
        s = re.sub(r"(Rect\(\s*\w+,\s*Dimens\.)dp\((10)\)", r"\1dpToPx(\2)", s)
        s = s.replace("Dimens.dpToPx(5)", "Dimens.dp(5)")
    if s != o:
        open(f, "w").write(s); print("changed", f)
