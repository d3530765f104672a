package app.callbacks

// Library-internal branch moved unchanged out of ResultStateHandler.kt. R8 had merged the
// kotlinx-serialization JsonElement serializer's descriptor-building lambda into that class; only
// the library creates it, with kind 23.
// This file is kept out of the build (not listed in build/sources.txt).

import app.onboarding.otp.ConstantProvider

private fun resultStateHandlerLibraryCases(kind: Int, p1: Any?) {
        when (kind) {
            23 -> {
                // Registers one element per JSON element kind on the descriptor builder
                val builder = p1 as Xd.a_2
                Xd.a_2.a(builder, "JsonPrimitive", ae.p_2(ConstantProvider(9)))
                Xd.a_2.a(builder, "JsonNull", ae.p_2(ConstantProvider(10)))
                Xd.a_2.a(builder, "JsonLiteral", ae.p_2(ConstantProvider(11)))
                Xd.a_2.a(builder, "JsonObject", ae.p_2(ConstantProvider(12)))
                Xd.a_2.a(builder, "JsonArray", ae.p_2(ConstantProvider(13)))
            }
        }
}
