package net.mcreator.bbv;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

/**
 * Registered on the client side only, so the handler below never runs on a dedicated server.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "bbv")
public class Bossbar {
    
    // Bossbar'ın arka plan resmi (boş hali)
    private static final ResourceLocation CUSTOM_BAR_BG =
            ResourceLocation.fromNamespaceAndPath("bbv", "textures/screens/enderdragonbar2.png");
    
    // Bossbar'ın dolu kısmı (can durumu)
    private static final ResourceLocation CUSTOM_BAR_FILL =
            ResourceLocation.fromNamespaceAndPath("bbv", "textures/screens/enderdragonbar1.png");
    
    @SubscribeEvent
    public static void onRenderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        // Sadece Ender Dragon için bossbar'ı özelleştir
        if (event.getBossEvent().getName().getString().contains(Component.translatable("entity.bbv.the_ender_dragon").getString())) {
            
            // Varsayılan bossbar'ı iptal et ve kendi render'ımızı yap
            event.setCanceled(true);
            
            Minecraft mc = Minecraft.getInstance();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            
            // Bossbar pozisyonu ve boyutları
            int x = event.getX();
            int y = event.getY();
            int barWidth = 182;  // Vanilla bossbar genişliği
            int barHeight = 30;  // Özel resminizin yüksekliği
            
            // Arka planı çiz (boş bar)
            guiGraphics.blit(
                CUSTOM_BAR_BG,
                x, y,           // X, Y pozisyonu
                0, 0,           // U, V texture koordinatları
                barWidth, barHeight,  // Genişlik, yükseklik
                barWidth, barHeight   // Texture boyutları
            );
            
            // Dolu kısmı çiz (can durumuna göre)
            float progress = event.getBossEvent().getProgress();
            // Progress runs 0 to 1 and the cast truncates: 0.5 gives 91 px, and anything below
            // about 0.0055 gives 0.
            int progressWidth = (int) (barWidth * progress);
            
            // Skips the fill when truncation leaves no width.
            if (progressWidth > 0) {
                // The texture size stays at the full bar, so a narrower width crops the left part
                // of the fill instead of squeezing it.
                guiGraphics.blit(
                    CUSTOM_BAR_FILL,
                    x, y,           // X, Y pozisyonu
                    0, 0,           // U, V texture koordinatları
                    progressWidth, barHeight,  // Genişlik, yükseklik
                    barWidth, barHeight        // Texture boyutları
                );
            }
            
            // Bossbar'ın ismini çiz
            String name = event.getBossEvent().getName().getString();
            // Centred on the screen width, not on x.
            int textX = mc.getWindow().getGuiScaledWidth() / 2 - mc.font.width(name) / 2;
            int textY = y - 10;  // Bar'ın biraz üstünde
            
            guiGraphics.drawString(
                mc.font,
                name,
                textX, textY,
                0xFFFFFF,  // Beyaz renk
                true       // Gölge ile
            );
        }
    }
}
