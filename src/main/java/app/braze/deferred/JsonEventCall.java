/*
 * Returns a log message for a JSON attribute. Code 0 builds a failure text with the properties
 * pretty-printed, and other codes return an a_2 helper's result for the same name and object.
 */
package app.braze.deferred;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonEventCall implements Function0 {
    public final String name;
    public final JSONObject properties;
    public final int operation;

    public JsonEventCall(String name, JSONObject properties, int operation) {
        this.operation = operation;
        this.name = name;
        this.properties = properties;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // The newline before the pretty-printed JSON puts the object on its own lines, and the
            // period follows its last line.
            case 0 -> result = "Failed to set custom json attribute " + name + " with value \n" + com.braze.support.JsonUtils.getPrettyPrintedString(properties) + ".";
            default -> result = com.braze.models.outgoing.event.a_2.b(name, properties);
        }
        return result;
    }
}
