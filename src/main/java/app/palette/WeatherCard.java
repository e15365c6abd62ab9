package app.palette;

import java.util.List;

import app.core.Pair2;

/** Widget colours by role: first holds the accent colours, second the neutral ones. */
public class WeatherCard {
    /** "accent2" gives the second accent colour, "neutral1" the first neutral one; else defaultColor. */
    public static int resolveRoleColor(Pair2 colors, String role, int defaultColor) {
        if (colors == null || role == null || !role.matches("(accent|neutral)\\d+")) return defaultColor;
        List<Integer> list = (List<Integer>) (role.startsWith("accent") ? colors.getFirst() : colors.getSecond());
        int i = Integer.parseInt(role.replaceAll("\\D", "")) - 1;
        return list != null && i >= 0 && i < list.size() && list.get(i) != null ? list.get(i) : defaultColor;
    }
}
