/*
 * Text input is parsed as JSON and any other object goes through Gson.toJsonTree.
 */
package com.common.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 把 JSON 文本或 Gson 解析出的对象（LinkedTreeMap 等）转成 JsonObject；不是对象时返回 null。
 */
public class JSONUtils {

    public static JsonObject getAsJsonObject(Object o) {
        try {
            JsonElement element = o instanceof String ? JsonParser.parseString((String) o) : new Gson().toJsonTree(o);
            // Null input becomes JsonNull and "[1,2]" becomes an array; both give null.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            // Malformed text throws JsonSyntaxException, a subclass of JsonParseException, so it
            // also yields null.
            return null;
        }
    }
}
