/*
 * Two-level dictionary that maps group name to field name to Record, with a name and a version. It
 * crosses a Parcel as a list of FieldGroup objects. The constructor folds incoming groups into
 * nested HashMaps and then sets every Record's owner to itself. writeToParcel rebuilds the groups
 * from those maps on each call, so the maps are the stored form.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import textutil.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FormData
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FormData> CREATOR = new EntryCreator(1);
    public final HashMap entries;
    public final String name;
    public final int version;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        HashMap hashMap = this.entries;
        for (String groupName : (Set<String>) hashMap.keySet()) {
            stringBuilder.append(groupName);
            stringBuilder.append(":\n");
            Map fields = (Map) hashMap.get(groupName);
            for (String fieldName : (Set<String>) fields.keySet()) {
                StringHelper.appendAll(stringBuilder, "  ", fieldName, ": ");
                // Values are appended through String.valueOf, so a null Record prints as "null".
                stringBuilder.append(fields.get(fieldName));
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        ArrayList arrayList = new ArrayList<>();
        HashMap hashMap = this.entries;
        for (String groupName : (Set<String>) hashMap.keySet()) {
            // Each write builds new groups with key 1, whatever keys the original groups carried.
            arrayList.add(new FieldGroup(groupName, (Map) hashMap.get(groupName)));
        }
        SafeParcelWriter.writeTypedList(parcel, 2, arrayList, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public FormData(String name, ArrayList groups, int version) {
        this.version = version;
        HashMap map = new HashMap<>();
        int groupCount = groups.size();
        for (int i = 0; i < groupCount; i++) {
            FieldGroup group = (FieldGroup) groups.get(i);
            String groupName = group.name;
            HashMap fields = new HashMap<>();
            ArrayList items = group.items;
            // A group with null items, such as one built from a null map, makes this throw
            // NullPointerException.
            Preconditions.checkNotNull(items);
            int itemCount = items.size();
            for (int j = 0; j < itemCount; j++) {
                FieldEntry fieldEntry = (FieldEntry) items.get(j);
                // A key repeated within a group keeps its last Record.
                fields.put(fieldEntry.key, fieldEntry.value);
            }
            // A repeated group name replaces the earlier group's fields entirely.
            map.put(groupName, fields);
        }
        this.entries = map;
        // The name is checked only after entries are built, and a null name throws.
        Preconditions.checkNotNull(name);
        this.name = name;
        // every record points back to the dictionary that holds it
        for (String groupName : (Set<String>) this.entries.keySet()) {
            Map fields = (Map) this.entries.get(groupName);
            Iterator iterator = fields.keySet().iterator();
            while (iterator.hasNext()) {
                ((Record) fields.get((String) iterator.next())).owner = this;
            }
        }
    }
}
