/*
 * Job state with no handler list, only a flag telling whether the job is active: getList always
 * returns null, and toString gives Empty{Active} or Empty{New} from that flag.
 */
package kotlinx.coroutines;

public final class EmptyState
implements Incomplete {
    public final boolean active;

    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Empty{");
        String string2 = this.active ? "Active" : "New";
        stringBuilder.append(string2);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public EmptyState(boolean bl) {
        this.active = bl;
    }
}
