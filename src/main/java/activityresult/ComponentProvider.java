/*
 * Returns, on each produce() call, an object chosen by the kind number fixed at construction.
 * Depending on the kind, that is a random int, a new ClassSerializer for one of two model classes,
 * a new DefaultState, a flow state over an empty list, or a shared kind singleton. Kinds 0 to 7
 * build a new object on every call, while 8 to 11 return existing INSTANCE values. Any other
 * value, negatives included, falls to ContextualKind.
 */
package activityresult;

import defaults.DefaultState;

import flow.FlowFactory;
import flow.FlowScope;

import functions.Producer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import jvm.ClassRefs;

import kinds.ClassKind;
import kinds.ContextualKind;
import kinds.ListKind;
import kinds.MapKind;
import kinds.ObjectKind;

import model.PrimaryModel;
import model.SecondaryModel;

import random.Randoms;

import serial.ClassSerializer;

/**
 * Produces the value selected by {@code kind}.
 */
public final class ComponentProvider implements Producer {

    public final int kind;

    public ComponentProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            // nextInt(2147418112) gives 0 to 2147418111, and adding 65536 tops out exactly at
            // 2147483647, so the sum neither overflows nor drops below 65536.
            case 0:
                {
                    // Random value from 65536 up to Integer.MAX_VALUE
                    return Randoms.defaultProvider.getRandom().nextInt(2147418112) + 65536;
                }
            case 1:
                return new ClassSerializer(ClassRefs.classOf(PrimaryModel.class), new Annotation[0]);
            case 2:
                return new ClassSerializer(ClassRefs.classOf(SecondaryModel.class), new Annotation[0]);
            case 3:
                return new ClassSerializer(ClassRefs.classOf(PrimaryModel.class), new Annotation[0]);
            case 4:
                return new ClassSerializer(ClassRefs.classOf(SecondaryModel.class), new Annotation[0]);
            case 5:
                return new ClassSerializer(ClassRefs.classOf(SecondaryModel.class), new Annotation[0]);
            case 6:
                return new DefaultState();
            case 7:
                // Each call passes its own new empty list of capacity 0 to stateOf.
                return FlowFactory.stateOf(new ArrayList<>(0));
            case 8:
                return ClassKind.INSTANCE;
            case 9:
                return ListKind.INSTANCE;
            case 10:
                return MapKind.INSTANCE;
            case 11:
                return ObjectKind.INSTANCE;
            // Catches every kind above 11 or below 0.
            default:
                return ContextualKind.INSTANCE;
        }
    }

    /**
     * Fixes the kind to 7, the flow state over an empty list; the scope argument is not stored.
     */
    public ComponentProvider(FlowScope scope) {
        kind = 7;
    }
}
