package com.brivevel.hgsp.model;

/**
 * Marker for messages sent through Global.sendRXMsg.
 */
public interface IMsg {
}
