package com.jalrator.textile.common.model;

import java.io.Serializable;

/**
 * Marker of the app's data models (parsed from JSON, passed in intents).
 */
public interface BaseModel extends Serializable {
}
