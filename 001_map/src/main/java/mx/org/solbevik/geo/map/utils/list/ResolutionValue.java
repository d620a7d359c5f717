/*
 * Fifteen fixed resolution values, R01 to R15, each roughly twice the one before (R01 0.298582141,
 * R02 0.597164283), with a lookup that checks whether a number is one of them.
 */
package mx.org.solbevik.geo.map.utils.list;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum ResolutionValue {
    R01(0.298582141),
    R02(0.597164283),
    R03(1.194328566),
    R04(2.388657133),
    R05(4.777314266),
    R06(9.554628533),
    R07(19.109257067),
    R08(38.218514135),
    R09(76.437028271),
    R10(152.874056542),
    R11(305.748113085),
    R12(611.496226171),
    R13(1222.992452343),
    R14(2445.984904687),
    R15(4891.969809375);

    private final Double value;

    ResolutionValue(Double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
    
    /**
     * Keyed by value; toMap would throw on a duplicate value, so every constant's value must stay
     * distinct.
     */
    private static final Map<Double, ResolutionValue> RESOLUTIONS =
        Stream.of(ResolutionValue.values()).collect(Collectors.toMap(ResolutionValue::getValue, e -> e));

    /**
     * Needs an exact Double match: 0.2985821 does not match R01's 0.298582141.
     */
    public static boolean containsResolution(Double code) {
        return RESOLUTIONS.containsKey(code);
    }

}
