// Stand-in for Minecraft's mutable text component.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
    MutableComponent(String text) {
        super(text);
    }

    public MutableComponent m_7220_(Component sibling) {
        text += sibling.getString();
        return this;
    }
}
