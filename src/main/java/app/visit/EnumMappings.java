/*
 * Builds two int tables at class load, one sized to the RequestType values and one to the
 * VisitType values. Each table holds 1 and 2 at fixed positions and 0 everywhere else.
 */
package app.visit;

import booking.VisitType;
import request.RequestType;

public abstract class EnumMappings {

    public static final int[] $SwitchMap$request$RequestType;

    public static final int[] $SwitchMap$booking$VisitType;

    static {
        int[] requestTypes = new int[RequestType.values().length];
        // NoSuchFieldError is caught and ignored, so class loading continues when the enum
        // constant is absent at run time; the slot then stays 0.
        try {
            RequestType requestType = RequestType.VISIT_REQUEST;
            requestTypes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RequestType requestType = RequestType.VISIT_REQUEST;
            requestTypes[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$request$RequestType = requestTypes;
        int[] visitTypes = new int[VisitType.values().length];
        try {
            VisitType visitType = VisitType.InPerson;
            visitTypes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VisitType visitType = VisitType.InPerson;
            visitTypes[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$booking$VisitType = visitTypes;
    }
}
