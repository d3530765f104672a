/*
 * Only the CREATE_T1_WITH_BVN slot holds 1 and every other ordinal holds 0; if that constant is
 * absent at run time, the caught NoSuchFieldError leaves all zeros.
 */
package app.wellanor;

import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType;

/**
 * Switch table mapping {@link BVNWalletFlowType} ordinals to case numbers.
 */
public abstract class BvnWalletFlowMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BVNWalletFlowType.values().length];
        try {
            mapping[BVNWalletFlowType.CREATE_T1_WITH_BVN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
