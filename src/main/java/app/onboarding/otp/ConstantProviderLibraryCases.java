package app.onboarding.otp;

// Library-only kinds 9-13 of ConstantProvider, moved here unchanged: they hand out the JSON element
// serializers' descriptors (JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray) of the
// serialization library, which only the library's own code (ResultStateHandlerLibraryCases.kt)
// builds. The classes they name do not exist outside the library. This file stays out of the build.

import app.theme.DefaultTheme;
import app.theme.LightTheme;
import app.theme.DarkTheme;
import app.theme.HighContrastTheme;
import app.theme.SystemTheme;

final class ConstantProviderLibraryCases {
    public final int kind;

    ConstantProviderLibraryCases(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return DefaultTheme.INSTANCE;
            case 10:
                return LightTheme.INSTANCE;
            case 11:
                return DarkTheme.INSTANCE;
            case 12:
                return HighContrastTheme.INSTANCE;
            case 13:
                return SystemTheme.INSTANCE;
        }
        return null;
    }
}
