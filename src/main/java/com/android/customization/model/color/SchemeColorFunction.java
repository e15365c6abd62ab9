/*
 * Function whose behaviour is fixed by an int variant chosen at construction. Variant 0 returns
 * the String value of a Map.Entry. Variants 1 to 28, and any other value, pass a DynamicScheme to
 * one static MaterialDynamicColors method each and return its result. andThen and compose ignore
 * the variant and use the Function interface defaults. The type is raw, so an input of the wrong
 * type fails only at the cast inside apply.
 */
package com.android.customization.model.color;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;


import java.util.Map;
import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    /**
     * Selects the branch in apply; negative values and values above 28 all reach the default
     * branch.
     */
    public final int variant;

    public SchemeColorFunction(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        // The switch has no cases, so every variant composes through the interface default.
        switch (this.variant) {
        }
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Expects a Map.Entry with a String value; any other value type throws
                // ClassCastException.
                return (String) ((Map.Entry) obj).getValue();
            case 1:
                // Variants 1 to 28 and the default all expect a DynamicScheme and throw
                // ClassCastException for other inputs.
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.l((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.z0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.I((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.w((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.D0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.q((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.z((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.j1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.I0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.N0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.T((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.W((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.D1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.u0((DynamicScheme) obj);
            default:
                // Reached for 29 and for every value outside 0 to 28.
                return MaterialDynamicColors.x0((DynamicScheme) obj);
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        // Empty like the one in andThen; composition is the same for every variant.
        switch (this.variant) {
        }
        return Function.super.compose(function);
    }
}
