// Stand-in for the Bukkit server API.
package org.bukkit.util;

/**
 * Empty; Bukkit's holds x, y and z.
 */
public class Vector {
}
