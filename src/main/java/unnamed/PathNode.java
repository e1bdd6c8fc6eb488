/*
 * Records one step in a search for a short bit encoding of a byte message. Each node holds the
 * chain of tokens chosen so far, the current mode (type), the length of an open run of literal
 * bytes, and the total bit cost. Nodes never change: appendLiteral, transitionTo and
 * appendDistance each return a new node, flushLiterals closes the open run, and fitsWithin lets a
 * caller drop a node that cannot beat another. encode closes the last run and walks the token
 * chain back to the start to write the bits.
 */
package unnamed;

import java.util.LinkedList;
import com.google.zxing.common.BitArray;

public final class PathNode {
    public static final PathNode START_NODE = new PathNode(Token.EMPTY, 0, 0, 0);
    public final int length;
    public final Token command;
    public final int cost;
    public final int type;

    private PathNode(Token command, int type, int length, int cost) {
        this.command = command;
        this.type = type;
        this.length = length;
        this.cost = cost;
    }

    public PathNode flushLiterals(int pos) {
        if (length == 0) {
            return this;
        }
        // The run began length bytes before pos, so one binary-shift token covers bytes pos-length
        // to pos-1; cost is unchanged because appendLiteral already counted those bits.
        Token cmd = command.addBinaryShift(pos - length, length);
        int bits = cost;
        return new PathNode(cmd, type, 0, bits);
    }

    public PathNode appendLiteral(int pos) {
        int length = this.length;
        int bits = cost;
        Token cmd = command;
        int type = this.type;
        // LATCH_TABLE packs a code in the low 16 bits and its bit count above them.
        if (type == 4 || type == 2) {
            int v = HighLevelEncoder.LATCH_TABLE[type][0];
            cmd = cmd.add(v & 0xffff, v >> 16);
            bits += v >> 16;
            type = 0;
        }
        // Added cost per byte: 18 bits when a run opens or reaches 31 bytes, 9 at 62, otherwise 8;
        // three bytes cost 18 + 8 + 8 = 34.
        if (length == 0 || length == 31) {
            bits += 18;
        } else if (length == 62) {
            bits += 9;
        } else {
            bits += 8;
        }
        PathNode newNode = new PathNode(cmd, type, length + 1, bits);
        // the run has reached its longest length, so it is closed here
        if (newNode.length == 2078) {
            // pos + 1 because the byte at pos now belongs to the run.
            newNode = newNode.flushLiterals(pos + 1);
        }
        return newNode;
    }

    public int getLength() {
        return length;
    }

    public int getCost() {
        return cost;
    }

    public int getType() {
        return type;
    }

    public boolean fitsWithin(PathNode other) {
        // Charges the latch into other's mode, plus 10 bits if other has an open run that this
        // node lacks or exceeds; this node fits when that total is at most other's cost.
        int cost = this.cost + (HighLevelEncoder.LATCH_TABLE[type][other.type] >> 16);
        if (other.length > 0 && (length == 0 || length > other.length)) {
            cost += 10;
        }
        return cost <= other.cost;
    }

    public PathNode transitionTo(int type, int first) {
        int bits = cost;
        Token cmd = command;
        if (type != this.type) {
            int info = HighLevelEncoder.LATCH_TABLE[this.type][type];
            cmd = cmd.add(info & 0xffff, info >> 16);
            bits += info >> 16;
        }
        // Codes take 4 bits in mode 2 and 5 bits in every other mode.
        int typeBits = type == 2 ? 4 : 5;
        cmd = cmd.add(first, typeBits);
        return new PathNode(cmd, type, 0, bits + typeBits);
    }

    public PathNode appendDistance(int length, int distance) {
        int typeBits = type == 2 ? 4 : 5;
        int code = HighLevelEncoder.SHIFT_TABLE[type][length];
        Token cmd = command.add(code, typeBits).add(distance, 5);
        return new PathNode(cmd, type, 0, cost + typeBits + 5);
    }

    public BitArray encode(byte[] message) {
        LinkedList<Token> nodes = new LinkedList<>();
        // Closes any open run at the message end; tokens link backwards, so the chain is rebuilt
        // front to back before writing.
        PathNode endNode = flushLiterals(message.length);
        Token node = endNode.command;
        while (node != null) {
            nodes.addFirst(node);
            node = node.getPrevious();
        }
        BitArray bitvec = new BitArray();
        for (Token cmd : nodes) {
            cmd.appendTo(bitvec, message);
        }
        return bitvec;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", HighLevelEncoder.MODE_NAMES[type], cost, length);
    }
}
