/*
 * Finds the focus state of a focus target reachable from a node. It first checks the node itself
 * and the delegates of any delegating node, then walks the node's descendants with an explicit
 * stack. The first Active, ActiveParent or Captured state found is returned, and Inactive
 * otherwise. clearFocus hands the node to its owner's focus manager.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatingNode;

public final class FocusUtils {
   public static final FocusState findActiveFocusNode(PathCurveSpline pc) {
      // Only nodes whose kind set contains this mask bit are examined, in both phases.
      int mask = NodeKind.computeMask(1024);
      // Look at the node itself and its delegates first.
      Modifier.Node node = pc.getNode();
      NodeStack<Modifier.Node> stack = null;
      // One delegate is followed in place; when a delegating node has several matching delegates,
      // they are pushed and popped later. A non-active target or a node without matches also moves
      // on by popping.
      while (node != null) {
         if (node instanceof FocusTargetNode) {
            FocusStateImpl state = ((FocusTargetNode) node).getFocusState();
            switch (state) {
               case Active:
               case ActiveParent:
               case Captured:
                  return state;
               default:
                  break;
            }
         } else if ((node.getKindSet$ui_release() & mask) != 0 && node instanceof DelegatingNode) {
            Modifier.Node delegate = ((DelegatingNode) node).getDelegate$ui_release();
            int branchCount = 0;
            for (; delegate != null; delegate = delegate.getChild$ui_release()) {
               if ((delegate.getKindSet$ui_release() & mask) != 0) {
                  // The first matching delegate replaces node, so a single-delegate chain needs no
                  // stack. From the second match on, the held node is moved onto the stack along
                  // with the new delegate.
                  if (++branchCount == 1) {
                     node = delegate;
                  } else {
                     if (stack == null) {
                        stack = new NodeStack<>(new Modifier.Node[16], 0);
                     }
                     if (node != null) {
                        stack.push(node);
                        node = null;
                     }
                     stack.push(delegate);
                  }
               }
            }
            // With exactly one match the loop goes on with that delegate without popping.
            if (branchCount == 1) {
               continue;
            }
         }
         node = NodeChain.pop(stack);
      }

      // Then search the children below it.
      if (!pc.getNode().isAttached()) {
         ErrorHelper.throwIllegalState("visitChildren called on an unattached node");
      }
      NodeStack<Modifier.Node> branches = new NodeStack<>(new Modifier.Node[16], 0);
      Modifier.Node child = pc.getNode().getChild$ui_release();
      // With no direct child, the children come from addChildren; otherwise the child chain starts
      // the search.
      if (child == null) {
         NodeChain.addChildren(branches, pc.getNode(), false);
      } else {
         branches.push(child);
      }
      while (branches.getSize() != 0) {
         Modifier.Node branch = (Modifier.Node) StackHelper.removeFromEnd(branches, 1);
         // A chain whose aggregate child kinds lack the bit can hold no match, so the search moves
         // straight to the children that addChildren queues.
         if ((branch.getAggregateChildKindSet$ui_release() & mask) == 0) {
            NodeChain.addChildren(branches, branch, false);
            continue;
         }
         // Walks down the chain to the first node with the bit, searches it and its delegates as
         // in the first phase, then breaks. Nodes below it in this branch are not queued.
         for (; branch != null; branch = branch.getChild$ui_release()) {
            if ((branch.getKindSet$ui_release() & mask) != 0) {
               NodeStack<Modifier.Node> innerStack = null;
               while (branch != null) {
                  if (branch instanceof FocusTargetNode) {
                     FocusStateImpl state = ((FocusTargetNode) branch).getFocusState();
                     switch (state) {
                        case Active:
                        case ActiveParent:
                        case Captured:
                           return state;
                        default:
                           break;
                     }
                  } else if ((branch.getKindSet$ui_release() & mask) != 0 && branch instanceof DelegatingNode) {
                     Modifier.Node delegate = ((DelegatingNode) branch).getDelegate$ui_release();
                     int branchCount = 0;
                     for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                        if ((delegate.getKindSet$ui_release() & mask) != 0) {
                           if (++branchCount == 1) {
                              branch = delegate;
                           } else {
                              if (innerStack == null) {
                                 innerStack = new NodeStack<>(new Modifier.Node[16], 0);
                              }
                              if (branch != null) {
                                 innerStack.push(branch);
                                 branch = null;
                              }
                              innerStack.push(delegate);
                           }
                        }
                     }
                     if (branchCount == 1) {
                        continue;
                     }
                  }
                  branch = NodeChain.pop(innerStack);
               }
               break;
            }
         }
      }
      return FocusStateImpl.Inactive;
   }

   public static final void clearFocus(PathCurveSpline pc) {
      NodeChain.requireOwner(pc).getFocusManager().clearFocus(pc);
   }
}
