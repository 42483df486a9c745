/*
 * Declares block operations addressed by world and x, y, z: placing a block by numeric id and data
 * byte, forcing or recalculating light, light emission and blocking per block id, and a block's
 * hitbox as vectors.
 */
package de.welvebex.mapvotingapi;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public interface NMSAbstraction
{
    public boolean setBlockFast(World world, int x, int y, int z, int blockId, byte data);

    public void forceBlockLightLevel(World world, int x, int y, int z, int level);

    public void recalculateBlockLighting(World world, int x, int y, int z);

    public int getBlockLightEmission(int blockId);

    public int getBlockLightBlocking(int blockId);

    @Deprecated
    public void queueChunkForUpdate(Player player, int x, int z);

    public Vector[] getBlockHitbox(Block block);
}
