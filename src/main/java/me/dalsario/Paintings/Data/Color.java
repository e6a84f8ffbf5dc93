/*
 * Defines a larger named palette of RGB triples, each tied to the DyeColor used to show it. Many
 * triples share one dye; for example, MAROON (128,0,0), DARK_RED and BROWN all map to
 * DyeColor.RED. The enum has no behaviour beyond these lookups: values go in as red, green, blue
 * and come back out through boxed getters.
 */
package me.dalsario.Paintings.Data;

import org.bukkit.DyeColor;

public enum Color{
	MAROON(128,0,0,DyeColor.RED),
	DARK_RED(139,0,0,DyeColor.RED),
	BROWN(165,42,42,DyeColor.RED),
	FIREBRICK(178,34,34,DyeColor.RED),
	/**
	 * The dye is chosen for each entry separately, not worked out from the name's hue. CRIMSON
	 * maps to MAGENTA, while TOMATO and CORAL below map to ORANGE.
	 */
	CRIMSON(220,20,60, DyeColor.MAGENTA),
	RED(255,0,0,DyeColor.RED),
	TOMATO(255,99,71,DyeColor.ORANGE),
	CORAL(255,127,80,DyeColor.ORANGE),
	INDIAN_RED(205,92,92,DyeColor.PINK),
	LIGHT_CORAL(240,128,128,DyeColor.PINK),
	DARK_SALMON(233,150,122,DyeColor.PINK),
	SALMON(233,128,114,DyeColor.PINK),
	LIGHT_SALMON(255,160,122,DyeColor.PINK),
	ORANGE_RED(255,69,0,DyeColor.ORANGE),
	DARK_ORANGE(255,140,0,DyeColor.ORANGE),
	ORANGE(255,165,0,DyeColor.ORANGE),
	GOLD(255,215,0,DyeColor.YELLOW),
	DARK_GOLDEN_ROD(184,134,11,DyeColor.BROWN),
	GOLDEN_ROD(218,165,32,DyeColor.BROWN),
	/**
	 * PALE_GOLDEN_ROD maps to SILVER, while the other golden rods map to BROWN.
	 */
	PALE_GOLDEN_ROD(238,232,170,DyeColor.SILVER),
	DARK_KHAKI(189,183,107,DyeColor.BROWN),
	KHAKI(240,230,140,DyeColor.BROWN),
	OLIVE(128,128,0,DyeColor.GREEN),
	YELLOW(255,255,0,DyeColor.YELLOW),
	YELLOW_GREEN(154,205,50,DyeColor.LIME),
	DARK_OLIVE_GREEN(85,107,47,DyeColor.GREEN),
	OLIVE_DRAB(107,142,35,DyeColor.GREEN),
	LAWN_GREEN(124,252,0,DyeColor.LIME),
	CHART_REUSE(127,255,0,DyeColor.LIME),
	GREEN_YELLOW(173,255,47,DyeColor.LIME),
	DARK_GREEN(0,100,0,DyeColor.GREEN),
	GREEN(0,128,0,DyeColor.GREEN),
	FOREST_GREEN(34,139,34,DyeColor.GREEN),
	LIME(0,255,0,DyeColor.LIME),
	LIME_GREEN(50,205,50,DyeColor.LIME),
	LIGHT_GREEN(144,238,144,DyeColor.LIME),
	PALE_GREEN(152,251,152,DyeColor.LIME),
	DARK_SEE_GREEN(143,188,143,DyeColor.SILVER),
	MEDIUM_SPRING_GREEN(0,250,154,DyeColor.LIME),
	SPRING_GREEN(0,255,127,DyeColor.LIME),
	SEA_GREEN(46,139,87,DyeColor.GREEN),
	MEDIUM_AQUA_MARINE(102,205,170,DyeColor.CYAN),
	MEDIUM_SEE_GREEN(60,179,113,DyeColor.GREEN),
	LIGHT_SEE_GREEN(32,178,170,DyeColor.CYAN),
	DARK_SLATE_GRAY(47,79,79,DyeColor.GRAY),
	TEAL(0,128,128,DyeColor.CYAN),
	DARK_CYAN(0,139,139,DyeColor.CYAN),
	CYAN(0,255,255,DyeColor.CYAN),
	/**
	 * Very light tints such as LIGHT_CYAN (224,255,255) get WHITE instead of the dye of their hue.
	 */
	LIGHT_CYAN(224,255,255, DyeColor.WHITE),
	DARK_TURQUOISE(0,206,209,DyeColor.CYAN),
	TURQUOISE(64,224,208,DyeColor.CYAN),
	MEDIUM_TURQUOISE(72,209,204,DyeColor.CYAN),
	PALE_TURQUOISE(175,238,238,DyeColor.SILVER),
	AQUA_MARINE(127,255,212,DyeColor.CYAN),
	POWDER_BLUE(176,224,230,DyeColor.SILVER),
	CADET_BLUE(95,158,160,DyeColor.LIGHT_BLUE),
	STEEL_BLUE(70,130,180,DyeColor.LIGHT_BLUE),
	CORN_FLOWER_BLUE(100,149,237,DyeColor.LIGHT_BLUE),
	DEEP_SKY_BLUE(0,191,255,DyeColor.CYAN),
	DODGER_BLUE(30,144,255,DyeColor.LIGHT_BLUE),
	/**
	 * This LIGHT_BLUE is the (173,216,230) entry and maps to DyeColor.SILVER, not to
	 * DyeColor.LIGHT_BLUE. The enum constant and the dye with the same name are separate things.
	 */
	LIGHT_BLUE(173,216,230,DyeColor.SILVER),
	SKY_BLUE(135,206,235,DyeColor.LIGHT_BLUE),
	LIGHT_SKY_BLUE(135,206,250,DyeColor.LIGHT_BLUE),
	MIDNIGHT_BLUE(25,25,112,DyeColor.BLUE),
	NAVY(0,0,128,DyeColor.BLUE),
	DARK_BLUE(0,0,139,DyeColor.BLUE),
	MEDIUM_BLUE(0,0,205,DyeColor.BLUE),
	BLUE(0,0,255,DyeColor.BLUE),
	ROYAL_BLUE(65,105,225,DyeColor.LIGHT_BLUE),
	BLUE_VIOLET(138,43,226,DyeColor.PURPLE),
	INDIGO(75,0,130,DyeColor.PURPLE),
	DARK_SLATE_BLUE(72,61,139,DyeColor.BLUE),
	SLATE_BLUE(106,90,205,DyeColor.LIGHT_BLUE),
	MEDIUM_SLATE_BLUE(123,104,238,DyeColor.LIGHT_BLUE),
	MEDIUM_PURPLE(147,112,219,DyeColor.LIGHT_BLUE),
	DARK_MAGENTA(139,0,139,DyeColor.PURPLE),
	DARK_VIOLET(148,0,211,DyeColor.PURPLE),
	DARK_ORCHID(153,50,204,DyeColor.PURPLE),
	MEDIUM_ORCHID(186,85,211,DyeColor.PURPLE),
	PURPLE(128,0,128,DyeColor.PURPLE),
	THISTLE(216,191,216, DyeColor.WHITE),
	PLUM(221,160,221,DyeColor.MAGENTA),
	VIOLET(238,130,238,DyeColor.MAGENTA),
	MAGENTA(255,0,255,DyeColor.MAGENTA),
	ORCHID(218,112,214,DyeColor.MAGENTA),
	MEDIUM_VIOLET_RED(199,21,133,DyeColor.PURPLE),
	PAPE_VIOLET_RED(219,112,147,DyeColor.PURPLE),
	DEEP_PINK(255,20,147,DyeColor.PINK),
	HOT_PINK(255,105,180,DyeColor.PINK),
	LIGHT_PINK(255,182,193,DyeColor.PINK),
	PINK(255,192,203,DyeColor.PINK),
	ANTIQUE_WHITE(250,235,215, DyeColor.WHITE),
	BEIGE(245,245,220, DyeColor.WHITE),
	BISQUE(255,228,196,DyeColor.WHITE),
	BLANCHED_ALMOND(255,235,205, DyeColor.WHITE),
	WHEAT(245,222,179, DyeColor.WHITE),
	CORN_SILK(255,248,220, DyeColor.WHITE),
	LEMON_CHIFFON(255,250,205,DyeColor.WHITE),
	LIGHT_GOLDEN_ROD_YELLOW(250,250,210, DyeColor.WHITE),
	LIGHT_YELLOW(255,255,224, DyeColor.WHITE),
	SADDLE_BROWN(139,69,19,DyeColor.BROWN),
	SIENNA(160,82,45,DyeColor.BROWN),
	CHOCOLATE(210,105,30,DyeColor.BROWN),
	PERU(205,133,63,DyeColor.BROWN),
	SANDY_BROWN(244,164,96,DyeColor.BROWN),
	BURLY_WOOD(222,184,135, DyeColor.BROWN),
	TAN(210,180,140,DyeColor.BROWN),
	ROSY_BROWN(188,143,143,DyeColor.BROWN),
	MOCCASIN(255,228,181,DyeColor.BROWN),
	NAVAJO_WHITE(255,222,173, DyeColor.WHITE),
	PEACH_PUFF(255,218,185, DyeColor.WHITE),
	MISTY_ROSE(255,228,225, DyeColor.WHITE),
	LAVENDER_BLUSH(255,240,245, DyeColor.WHITE),
	LINEN(250,240,230, DyeColor.WHITE),
	OLD_LACE(253,245,230, DyeColor.WHITE),
	PAPAYA_WHIP(255,239,213, DyeColor.WHITE),
	SEA_SHELL(255,245,238,DyeColor.WHITE),
	MINT_CREAM(245,255,250, DyeColor.WHITE),
	SLATE_GRAY(112,128,144,DyeColor.GRAY),
	LIGHT_SLATE_GRAY(119,136,153,DyeColor.GRAY),
	LIGHT_STEEL_BLUE(176,196,222,DyeColor.LIGHT_BLUE),
	LAVENDER(230,230,250,DyeColor.WHITE),
	FLORAL_WHITE(255,250,240,DyeColor.WHITE),
	ALICE_BLUE(240,248,255,DyeColor.LIGHT_BLUE),
	GHOST_WHITE(248,248,255,DyeColor.WHITE),
	/**
	 * HONEYDEW and AZURE are close to white but map to LIGHT_BLUE, while IVORY and SNOW around
	 * them map to WHITE.
	 */
	HONEYDEW(240,255,240,DyeColor.LIGHT_BLUE),
	IVORY(255,255,240,DyeColor.WHITE),
	AZURE(240,255,255,DyeColor.LIGHT_BLUE),
	SNOW(255,250,250,DyeColor.WHITE),
	/**
	 * The neutral entries are split by lightness: BLACK maps to BLACK, DIM_GRAY through DARK_GRAY
	 * map to GRAY, SILVER through GAINSBORO map to SILVER, and WHITE_SMOKE and WHITE map to WHITE.
	 */
	BLACK(0,0,0,DyeColor.BLACK),
	DIM_GRAY(105,105,105,DyeColor.GRAY),
	GRAY(128,128,128,DyeColor.GRAY),
	DARK_GRAY(169,169,169,DyeColor.GRAY),
	SILVER(192,192,192,DyeColor.SILVER),
	LIGHT_GRAY(211,211,211,DyeColor.SILVER),
	GAINSBORO(220,220,220,DyeColor.SILVER),
	WHITE_SMOKE(245,245,245,DyeColor.WHITE),
	WHITE(255,255,255,DyeColor.WHITE);
	
	/**
	 * The fields are declared as red, blue, green, but the constructor assigns each one by name,
	 * so the declaration order does not affect the stored values.
	 */
	final private int red;
	final private int blue;
	final private int green;
	final private DyeColor color;
	/**
	 * Arguments arrive in red, green, blue order, matching each constant. For example,
	 * TOMATO(255,99,71) stores red 255, green 99 and blue 71.
	 */
	private Color(int red, int green, int blue, DyeColor color){
		this.red=red;
		this.green=green;
		this.blue=blue;
		this.color=color;
	}
	/**
	 * Each getter returns its int component boxed as an Integer. Every component listed above is
	 * between 0 and 255.
	 */
	public Integer getRed() {
		return red;
	}
	public Integer getBlue() {
		return blue;
	}
	public Integer getGreen() {
		return green;
	}
	/**
	 * Returns the dye chosen for this entry, which many other constants may share.
	 */
	public DyeColor getDyeColor() {
		return color;
	}
}
