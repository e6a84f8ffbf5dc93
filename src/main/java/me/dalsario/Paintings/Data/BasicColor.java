/*
 * Defines a small fixed palette in which each RGB triple is paired with the DyeColor it stands
 * for. Each constant passes its values in red, green, blue order and reads them back through
 * getters.
 */
package me.dalsario.Paintings.Data;

import org.bukkit.DyeColor;

public enum BasicColor {

	/**
	 * DARK_GRAY and GRAY both map to DyeColor.GRAY, so two different triples lead to the same dye.
	 */
	WHITE(255, 255, 255, DyeColor.WHITE), BLACK(0, 0, 0, DyeColor.BLACK), BLUE(0, 0, 255, DyeColor.BLUE), CYAN(0, 255,
			255, DyeColor.CYAN), DARK_GRAY(169, 169, 169, DyeColor.GRAY), GRAY(128, 128, 128, DyeColor.GRAY), SILVER(192,
					192, 192, DyeColor.SILVER), GREEN(0, 128, 0, DyeColor.GREEN), MAGENTA(255, 0, 255,
							DyeColor.MAGENTA), ORANGE(255, 165, 0, DyeColor.ORANGE), PINK(255, 192, 203,
									DyeColor.PINK), RED(255, 0, 0, DyeColor.RED), YELLOW(255, 255,
											0, DyeColor.YELLOW);

	final private int red;
	final private int blue;
	final private int green;
	final private DyeColor color;

	private BasicColor(int red, int green, int blue, DyeColor color) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.color = color;
	}

	public Integer getRed() {
		return red;
	}

	public Integer getBlue() {
		return blue;
	}

	public Integer getGreen() {
		return green;
	}

	public DyeColor getDyeColor() {
		return color;
	}
}
