package com.teltatia.fishhunting;

/**
 * GamePanel only keeps an empty list of this type.
 */
public class FishArrowClose {
}
