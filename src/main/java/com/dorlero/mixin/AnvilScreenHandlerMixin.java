/*
 * Injects at the start of updateResult on class_1706 and, for three input combinations, builds its
 * own result and places it in slot 2. A field_8360 or field_8674 item in slot 1 that has pages
 * either names a field_8448 item in slot 0 after its first page or replaces the Lore of another
 * slot 0 item with one entry per page. A field_8448 item in slot 1 with a display Name copies that
 * Name onto slot 0. Each case writes a level cost to field_7770 and cancels the original method
 * only when its config cost is non-negative.
 */
package com.dorlero.mixin;

import com.google.gson.JsonPrimitive;

import com.dorlero.Engravings;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {
    @Shadow private class_3915 field_7770;

    @Shadow private String field_7774;

    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void applyBookToItemLore(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a
        // class_1706 subtype at compile time, though at runtime this is that handler.
        class_1706 anvil = (class_1706)(Object)this;
        class_1799 slot1 = anvil.method_7611(0).method_7677();
        class_1799 slot2 = anvil.method_7611(1).method_7677();

        //If this is a book and the item is a name tag, name the tag after the first page
        if ((slot2.method_7909() == class_1802.field_8360 || slot2.method_7909() == class_1802.field_8674) && slot1.method_7909() == class_1802.field_8448) {
            class_1799 slot3 = slot1.method_7972();
            class_2487 nbtCompound = slot2.method_7969();
            // Without pages nothing is set or cancelled, so the original method decides the
            // result.
            if (nbtCompound != null && nbtCompound.method_10573("pages", 9)) {
                class_2499 nbtList = nbtCompound.method_10554("pages", 8);
                class_2487 display = slot3.method_7911("display");
                String nbtString = nbtList.method_10608(0);
                if (slot2.method_7909() == class_1802.field_8674) {
                    // field_8674 page strings are turned into a JSON text component, and
                    // JsonPrimitive escapes quotes, so Hi "x" becomes {"text":"Hi \"x\""};
                    // field_8360 pages are used as stored.
                    nbtString = "{\"text\":" + new JsonPrimitive(nbtString) + "}";
                }
                display.method_10566("Name", class_2519.method_23256(nbtString));
                // The cost is floored at 1 even for a config value of 0 or below; a negative value
                // then skips filling slot 2 and cancelling, so the original method still runs.
                field_7770.method_17404(Math.max(1, Engravings.CONFIG.tagNameCost()));
                //This allows config to set this level to -1 if desired
                if (Engravings.CONFIG.tagNameCost() >= 0) {
                    anvil.method_7611(2).method_48931(slot3);
                    ci.cancel();
                }
            }
        //If this is a book and the item isn't empty
        } else if (!slot1.method_7960() && (slot2.method_7909() == class_1802.field_8360 || slot2.method_7909() == class_1802.field_8674)) {
            class_1799 slot3 = slot1.method_7972();
            // An empty field_7774 leaves the result's existing name untouched.
            if (!field_7774.isEmpty()) {
                slot3.method_7977(class_2561.method_43470(field_7774));
            }
            class_2487 nbtCompound = slot2.method_7969();

            if (nbtCompound != null && nbtCompound.method_10573("pages", 9)) {
                class_2499 nbtList = nbtCompound.method_10554("pages", 8);
                class_2487 display = slot3.method_7911("display");
                class_2499 lore = display.method_10554("Lore", 8);
                // Clearing drops any lore already on the item, so the pages replace it rather than
                // being appended.
                lore.clear();

                for (int i = 0; i < nbtList.size(); i++) {
                    String pageText = nbtList.method_10608(i);

                    if (slot2.method_7909() == class_1802.field_8674) {
                        pageText = "{\"text\":" + new JsonPrimitive(pageText) + "}";
                    }

                    lore.add(class_2519.method_23256(pageText));
                }

                display.method_10566("Lore", lore);
                // With the defaults 0 and 1, a three-page book costs 0 + 1 * 3 = 3 levels; an
                // empty pages list costs baseLoreCost, floored to 1.
                int levelCost = Engravings.CONFIG.baseLoreCost() + Engravings.CONFIG.pageLoreCost() * nbtList.size();
                field_7770.method_17404(Math.max(1, levelCost));
                //This allows config to set this level to -1 if desired
                if (Engravings.CONFIG.pageLoreCost() >= 0) {
                    // Only pageLoreCost decides this, so a negative baseLoreCost alone still
                    // produces a result.
                    anvil.method_7611(2).method_48931(slot3);
                    ci.cancel();
                }
            }
        }

        //If this is tag with a name
        if (!slot1.method_7960() && slot2.method_7909() == class_1802.field_8448) {
            // This block needs field_8448 in slot 1 while the blocks above need a different slot 1
            // item, so at most one of them acts per call.
            class_1799 slot3 = slot1.method_7972();
            class_2487 tagNBT = slot2.method_7969();
            //If this tag has a display NBT tag, and that display tag has a Name in it
            if (tagNBT != null && tagNBT.method_10545("display") && tagNBT.method_10562("display").method_10545("Name")) {
                // The stored Name string is copied unchanged, keeping any formatting it holds.
                String tagName = tagNBT.method_10562("display").method_10558("Name");
                class_2487 display = slot3.method_7911("display");
                display.method_10566("Name", class_2519.method_23256(tagName));
                field_7770.method_17404(Math.max(1, Engravings.CONFIG.tagApplyCost()));
                //This allows config to set this level to -1 if desired
                if (Engravings.CONFIG.tagApplyCost() >= 0) {
                    anvil.method_7611(2).method_48931(slot3);
                    ci.cancel();
                }
            }
        }
    }
}
