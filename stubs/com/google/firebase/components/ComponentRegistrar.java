// Stand-in for Firebase's component registrar: a library's list of components (ComponentInfo).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
