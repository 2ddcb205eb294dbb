/*
 * Defines a block type that carries an integer "phase" property ranging from 0 to 5. The
 * constructor sets the default state to phase 0, and the builder override adds PHASE to the
 * block's state definition.
 */
package com.briritec.judgementdaymod.elements;

import javax.annotation.Nonnull;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ApocalypseMarkerBlock extends Block {
    /**
     * Bounds 0 and 5 are inclusive, so a block state takes one of six phase values.
     */
    public static final IntegerProperty PHASE =
            IntegerProperty.m_61631_("phase", 0, 5);

    public ApocalypseMarkerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Newly placed blocks start at phase 0 unless another state is set explicitly.
        this.m_49959_(((BlockState) this.f_49792_.m_61090_()).m_61124_(PHASE, 0));
    }

    @Override
    protected void m_7926_(@Nonnull StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PHASE);
    }
}
