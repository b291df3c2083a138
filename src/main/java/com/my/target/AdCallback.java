/*
 * Empty marker interface with no methods, so implementers gain only the type.
 */
package com.my.target;

public interface AdCallback
{
}
