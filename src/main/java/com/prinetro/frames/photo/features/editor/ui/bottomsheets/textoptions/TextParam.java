/*
 * Wraps one string, such as a colour or font name, in a mutable holder. Its equality stays object
 * identity, because equals is not overridden.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions;

public class TextParam {
    String param;
    public TextParam(String param){
        this.param = param;
    }

    public static TextParam[] mapIntoTextParam(String[] params){
        TextParam[] result = new TextParam[params.length];

        for (int i = 0; i < params.length; i++) {
            result[i] = new TextParam(params[i]);
        }

        return result;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Returns the array's own matching element, or list[0] if none matches. An empty array throws,
     * and an entry whose param is null throws NullPointerException.
     */
    public static TextParam getActiveParam(TextParam[] list, String param) {
        for (TextParam entry : list) {
            if (entry.param.equals(param)) {

                return entry;
            }


        }
        return list[0];
    }

    /**
     * Same lookup as getActiveParam, used by the font list.
     */
    public static TextParam getActiveParamFont(TextParam[] list, String param) {
        for (TextParam entry : list) {
            if (entry.param.equals(param)) {

                return entry;
            }


        }
        return list[0];
    }
}
