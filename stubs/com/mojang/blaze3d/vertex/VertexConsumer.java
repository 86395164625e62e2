// Stand-in for the host: com.mojang.blaze3d.vertex.VertexConsumer of Minecraft 1.21.1.
// The stand-in draws no vertices, so it has no members: MultiBufferSource records what was asked
// for instead.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
