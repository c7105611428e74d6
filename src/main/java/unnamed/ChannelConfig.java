/*
 * Describes a channel: its name, track format, options held as a FrozenList from copyOf, a spec,
 * and the input and output lists kept as the given references. The event input and output
 * arguments are not stored.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelConfig {
    public final String name;
    public final TrackFormat format;
    public final FrozenList options;
    public final ChannelSpec spec;
    public final ArrayList inputs;
    public final ArrayList outputs;

    public ChannelConfig(TrackFormat format, ArrayList channelOptions, ChannelSpec spec, String name, ArrayList inputs, ArrayList outputs, ArrayList eventInputs, ArrayList eventOutputs) {
        this.format = format;
        this.options = FrozenList.copyOf(channelOptions);
        this.spec = spec;
        this.name = name;
        this.inputs = inputs;
        this.outputs = outputs;
    }
}
