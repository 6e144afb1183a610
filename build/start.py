#!/usr/bin/env python3
"""README's start command: the app under Robolectric (AppStart, a launcher in src/test), pointed at
the backend stand-in that the tests' run listener (TestBackend) starts on a free port. PNGs of the
screens go to target/start.

  python3 build/start.py [extra mvn arguments]
"""
import subprocess, sys

sys.exit(subprocess.call(['mvn', '-B', '-ntp', 'test', '-Dtest=AppStart',
                          '-Dsurefire.failIfNoSpecifiedTests=false', *sys.argv[1:]]))
