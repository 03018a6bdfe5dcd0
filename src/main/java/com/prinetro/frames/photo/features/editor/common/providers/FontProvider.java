/*
 * Gives the text editor its fonts: a fixed table maps display names to TTF files under the app's
 * "fonts/" assets folder. getTypeface loads a file the first time its name is asked for and caches
 * the result. It also records the reverse mapping, so a Typeface held elsewhere can be turned back
 * into its display name. getFontNames exposes the display names in the order the constructor lists
 * them.
 */
package com.prinetro.frames.photo.features.editor.common.providers;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FontProvider {

    /**
     * This name is also a key of the table, so getTypeface(getDefaultFontName()) loads
     * "fonts/Helvetica.ttf".
     */
    private static final String DEFAULT_FONT_NAME = "Helvetica";

    // Fields initialized in constructor
    private final Resources resources;
    // Fields initialized in constructor
    private final Map<String, Typeface> typefaces;
    // Fields initialized in constructor
    private final Map<Typeface, String> typefaceToFontName;
    // Fields initialized in constructor
    private final Map<String, String> fontNameToTypefaceFile;
    // Fields initialized in constructor
    private final String[] fontNames;

    /**
     * Builds the name-to-file table and the name list; no font is loaded here, loading waits for
     * getTypeface.
     */
    public FontProvider(Resources resources) {
        this.resources = resources;
        typefaces = new HashMap<>();
        typefaceToFontName = new HashMap<>();
        // A LinkedHashMap keeps insertion order, which is the order fontNames takes below; a
        // HashMap would shuffle the picker list.
        fontNameToTypefaceFile = new LinkedHashMap<>();
        fontNameToTypefaceFile.put("Montserrat", "Montserrat-Bold.ttf");
        fontNameToTypefaceFile.put("Roboto", "Roboto-Bold.ttf");
        fontNameToTypefaceFile.put("Pacifico", "Pacifico-Regular.ttf");
        fontNameToTypefaceFile.put("Lobster", "Lobster-Regular.ttf");
        fontNameToTypefaceFile.put("Amatic", "Amatic.ttf");
        fontNameToTypefaceFile.put("Rubik Doodle", "RubikDoodleShadow.ttf");
        fontNameToTypefaceFile.put("Caveat", "Caveat.ttf");
        fontNameToTypefaceFile.put("Marck script", "MarckScript.ttf");
        fontNameToTypefaceFile.put("Kablammo", "Kablammo.ttf");
        fontNameToTypefaceFile.put("Bad Script", "BadScript.ttf");
        fontNameToTypefaceFile.put("Ruslan Display", "RuslanDisplay.ttf");
        fontNameToTypefaceFile.put("Comic Sans", "ComicSansMSBold.ttf");
        fontNameToTypefaceFile.put("Chivo", "Chivo-Black.ttf");
        fontNameToTypefaceFile.put("Georgia", "georgia bold.ttf");
        fontNameToTypefaceFile.put("Corben", "Corben-Bold.ttf");
        fontNameToTypefaceFile.put("Shadow", "ShadowsIntoLightTwo-Regular.ttf");
        fontNameToTypefaceFile.put("Lora", "Lora-Regular.ttf");
        fontNameToTypefaceFile.put("EncodeSans", "EncodeSans-Bold.ttf");
        fontNameToTypefaceFile.put("Texturina", "Texturina-Regular.ttf");
        fontNameToTypefaceFile.put("Arial", "Arial.ttf");
        fontNameToTypefaceFile.put("Eutemia", "Eutemia.ttf");
        fontNameToTypefaceFile.put("GREENPIL", "GREENPIL.ttf");
        fontNameToTypefaceFile.put("Grinched", "Grinched.ttf");
        fontNameToTypefaceFile.put("Helvetica", "Helvetica.ttf");
        fontNameToTypefaceFile.put("Libertango", "Libertango.ttf");
        fontNameToTypefaceFile.put("Metal Macabre", "MetalMacabre.ttf");
        fontNameToTypefaceFile.put("Parry Hotter", "ParryHotter.ttf");
        fontNameToTypefaceFile.put("SCRIPTIN", "SCRIPTIN.ttf");
        fontNameToTypefaceFile.put("The Godfather v2", "TheGodfather_v2.ttf");
        fontNameToTypefaceFile.put("Aka Dora", "akaDora.ttf");
        fontNameToTypefaceFile.put("8bit OPlus", "8bit OPlus.ttf");
        fontNameToTypefaceFile.put("Adrip", "adrip1.ttf");
        fontNameToTypefaceFile.put("Austie Hollow", "Austie Hollow.ttf");
        fontNameToTypefaceFile.put("Austie KittenKlub", "Austie KittenKlub.ttf");
        fontNameToTypefaceFile.put("Austie Solid", "Austie Solid.ttf");
        fontNameToTypefaceFile.put("Belinda script", "Belinda script.ttf");
        fontNameToTypefaceFile.put("Blazed", "Blazed.ttf");
        fontNameToTypefaceFile.put("Blox2", "Blox2.ttf");
        fontNameToTypefaceFile.put("Calling Heart", "Calling Heart.ttf");
        fontNameToTypefaceFile.put("CFExpedition", "CFExpedition.ttf");
        fontNameToTypefaceFile.put("Chock a BlockNF", "Chock a BlockNF.ttf");
        fontNameToTypefaceFile.put("Christmaseve", "christmaseve.ttf");
        fontNameToTypefaceFile.put("Circled", "circled.ttf");
        fontNameToTypefaceFile.put("CoalhandLuke", "CoalhandLuke.ttf");
        fontNameToTypefaceFile.put("CracklingFire", "CracklingFire.ttf");
        fontNameToTypefaceFile.put("Curly Shirley", "Curly Shirley.ttf");
        fontNameToTypefaceFile.put("EasterFont St", "EasterFont St.ttf");
        fontNameToTypefaceFile.put("ennobled", "ennobled.ttf");
        fontNameToTypefaceFile.put("Flames", "Flames.ttf");
        fontNameToTypefaceFile.put("From Cartoon Blocks", "From Cartoon Blocks.ttf");
        fontNameToTypefaceFile.put("From Street Art", "From Street Art.ttf");
        fontNameToTypefaceFile.put("Hey Cutie", "Hey Cutie.ttf");
        fontNameToTypefaceFile.put("JAB", "JAB.ttf");
        fontNameToTypefaceFile.put("JFRocOut", "JFRocOut.ttf");
        fontNameToTypefaceFile.put("JoeJack", "JoeJack.ttf");
        fontNameToTypefaceFile.put("Jurassic Park", "Jurassic Park.ttf");
        fontNameToTypefaceFile.put("Kinkee", "Kinkee.ttf");
        fontNameToTypefaceFile.put("LMS Baby Egg", "LMS Baby Egg.ttf");
        fontNameToTypefaceFile.put("LoveLetters", "LoveLetters.ttf");
        fontNameToTypefaceFile.put("Madelina", "Madelina.ttf");
        fontNameToTypefaceFile.put("National Cartoon", "National Cartoon.ttf");
        fontNameToTypefaceFile.put("Nervous", "Nervous.ttf");
        fontNameToTypefaceFile.put("Newlywed", "Newlywed.ttf");
        fontNameToTypefaceFile.put("Orange juice", "Orange juice.ttf");
        fontNameToTypefaceFile.put("Rollete Qaku", "Rollete Qaku.ttf");
        fontNameToTypefaceFile.put("SF Collegiate", "SF Collegiate.ttf");
        fontNameToTypefaceFile.put("SnowForSanta", "SnowForSanta.ttf");
        fontNameToTypefaceFile.put("Sound Heart", "Sound Heart.ttf");
        fontNameToTypefaceFile.put("Starjedi", "Starjedi.ttf");
        fontNameToTypefaceFile.put("Towerruins", "towerruins.ttf");
        fontNameToTypefaceFile.put("True Lies", "True Lies.ttf");

        // The array is taken once, after every put, so it holds the keys in listing order, for
        // example "Montserrat" first and "True Lies" last.
        fontNames = this.fontNameToTypefaceFile.keySet().toArray(new String[0]);
    }

    /**
     * Null or empty names return Typeface.DEFAULT. Any other name must be a key of the table,
     * because the asset path is built from the looked-up file name, so "Roboto" becomes
     * "fonts/Roboto-Bold.ttf".
     */
    public Typeface getTypeface(String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }

        // The first request loads the asset and fills both caches; later requests for the same
        // name return the same Typeface object, which is what lets the reverse map find it.
        if (typefaces.get(fontName) == null) {
            Typeface typeface = Typeface.createFromAsset(resources.getAssets(),
                    "fonts/" + fontNameToTypefaceFile.get(fontName));
            typefaces.put(fontName, typeface);
            typefaceToFontName.put(typeface, fontName);
        }
        return typefaces.get(fontName);
    }

    /**
     * Returns null for any Typeface not produced by getTypeface here, Typeface.DEFAULT included,
     * because only loaded fonts are added to the reverse map.
     */
    public String getFontNameFromTypeface(Typeface typeface) {
        return typefaceToFontName.get(typeface);
    }

    /**
     * The same array instance is returned on every call, so a caller that writes into it changes
     * the list every other caller sees.
     */
    public String[] getFontNames() {
        return fontNames;
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }
}
