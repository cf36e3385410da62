/*
 * Serializable class with no fields; an instance carries no data beyond its type.
 */
package com.brivevel.hgsp.rx;

import java.io.Serializable;

public class RefreshUserInfoMsg implements Serializable {
}
