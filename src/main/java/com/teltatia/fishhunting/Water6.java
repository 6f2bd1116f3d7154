package com.teltatia.fishhunting;

/**
 * GamePanel only declares a field of this type; nothing creates one.
 */
public class Water6 {
}
