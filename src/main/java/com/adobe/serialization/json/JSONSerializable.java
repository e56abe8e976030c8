/*
 * Lets a type choose the value that is written in its place.
 */
package com.adobe.serialization.json;

/**
 * An object that JSONEncoder writes through the value getData returns.
 */
public interface JSONSerializable
{
    Object getData();
}
