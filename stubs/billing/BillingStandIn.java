// Stand-in for the app store's billing service (not rebuilt here): every item is unpaid. Only a
// test's own call to setPurchased marks an item bought.
package billing;

import java.util.HashSet;
import java.util.Set;

public class BillingStandIn {
    private static final Set<String> purchased = new HashSet<String>();

    public static boolean isPurchased(String item) {
        return purchased.contains(item);
    }

    public static void setPurchased(String item, boolean bought) {
        if (bought)
            purchased.add(item);
        else
            purchased.remove(item);
    }
}
